/*
 * Runs each driver mode end to end on a small local input and compares the single reducer output
 * file with the expected tab-separated text.
 */
package solution;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.Arrays;

import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BillDriverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job, String... lines) throws Exception {
        File in = tmp.newFolder("in");
        Files.write(new File(in, "bills.txt").toPath(), Arrays.asList(lines));
        // The output folder is left uncreated because the job's output directory must not already
        // exist.
        File out = new File(tmp.getRoot(), "out");
        assertEquals(0, ToolRunner.run(new BillDriver(), new String[] {job, in.getPath(), out.getPath()}));
        return Files.readString(new File(out, "part-r-00000").toPath());
    }

    @Test
    public void billSumsEachKeyCountingALoneSymbolAsZero() throws Exception {
        // Expected sums are alice 10.50 + 4.50 = 15.0 and bob 5 + 0 + 2.25 = 7.25, with the bare $
        // line adding nothing.
        assertEquals("alice\t15.0\nbob\t7.25\n",
                run("bill", "alice\t$10.50", "bob\t$5", "alice\t$4.50", "bob\t$", "bob\t$2.25"));
    }

    @Test
    public void annualSumsEachKey() throws Exception {
        assertEquals("alice\t15.0\nbob\t5.0\n", run("annual", "alice\t$10.50", "bob\t$5", "alice\t$4.50"));
    }

    @Test
    public void averageRoundsHalfUpPerCustomer() throws Exception {
        // Expected strings use the default locale's currency format, and customer 1 averages
        // (10.00 + 10.01) / 2 = 10.005, which must come out as 10.01.
        NumberFormat currency = NumberFormat.getCurrencyInstance();
        assertEquals("alice\t" + currency.format(10.01) + "\nbob\t" + currency.format(7) + "\n",
                run("average", "1\talice,$10.00", "2\tbob,$7.00", "1\talice,$10.01"));
    }
}

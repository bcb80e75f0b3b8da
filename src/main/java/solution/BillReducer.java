/*
 * Same summation as the annual reducer: per key, amounts are parsed with BigDecimal after their
 * first character, totalled exactly, then written as a float.
 */
package solution;

import java.io.IOException;
import java.math.BigDecimal;

import org.apache.hadoop.io.FloatWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class BillReducer extends Reducer <Text, Text, Text, FloatWritable> {

	@Override
    public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
    	
		BigDecimal sum = new BigDecimal("0.0");
    	
    	BigDecimal v = new BigDecimal("0.0");
		for (Text value : values) {
            // skip the leading currency symbol; short values count as zero
            if (value.toString().length() > 1) {
                v = new BigDecimal(value.toString().substring(1));
                sum = sum.add(v);
            }else{
                   v = new BigDecimal("0.0");
                   sum = sum.add(v);
            }
        }
    	// A key whose values are all one character or empty still gets a row, with 0.0.
    	context.write(key,new FloatWritable(sum.floatValue()));
    }
}

/*
 * Runs one MapReduce job over tab-separated key/value lines, choosing the reducer from the first
 * argument and, for average, also the mapper and the key and value types. Exit status is 0 on
 * success, 1 on job failure and 2 for a bad argument list.
 */
package solution;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.FloatWritable;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.KeyValueTextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/** Starts one job over lines of key<TAB>value: BillDriver <bill|annual|average> <input> <output>. */
public class BillDriver extends Configured implements Tool {

    @Override
    public int run(String[] args) throws Exception {
        Job job = Job.getInstance(getConf());
        job.setJarByClass(BillDriver.class);
        job.setInputFormatClass(KeyValueTextInputFormat.class);
        // These Text defaults suit bill and annual, which set no mapper, so Hadoop's identity
        // mapper passes each key and value through unchanged.
        job.setMapOutputKeyClass(Text.class);
        job.setMapOutputValueClass(Text.class);
        job.setOutputKeyClass(Text.class);
        job.setOutputValueClass(FloatWritable.class);
        // Any argument count other than three maps to the usage branch, so args[1] and args[2] are
        // only read once three are present.
        switch (args.length == 3 ? args[0] : "") {
            case "bill":
                job.setReducerClass(BillReducer.class);
                break;
            case "annual":
                job.setReducerClass(AnnualBillReducer.class);
                break;
            case "average":
                job.setMapperClass(AverageBillMapper.class);
                // AverageBillMapper emits IntWritable keys, so the map output key type must change
                // to match.
                job.setMapOutputKeyClass(IntWritable.class);
                job.setReducerClass(AverageBillReducer.class);
                job.setOutputValueClass(Text.class);
                break;
            default:
                System.err.println("usage: BillDriver <bill|annual|average> <input> <output>");
                return 2;
        }
        FileInputFormat.addInputPath(job, new Path(args[1]));
        FileOutputFormat.setOutputPath(job, new Path(args[2]));
        return job.waitForCompletion(true) ? 0 : 1;
    }

    public static void main(String[] args) throws Exception {
        System.exit(ToolRunner.run(new BillDriver(), args));
    }
}

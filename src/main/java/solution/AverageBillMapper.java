package solution;

import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

/** Hands each customer number on as an IntWritable key, with its "name,$amount" value, to AverageBillReducer. */
public class AverageBillMapper extends Mapper<Text, Text, IntWritable, Text> {

    @Override
    public void map(Text key, Text value, Context context) throws IOException, InterruptedException {
        // Parsing makes keys sort numerically, so 2 precedes 10; a non-numeric key throws
        // NumberFormatException and fails the task.
        context.write(new IntWritable(Integer.parseInt(key.toString())), value);
    }
}

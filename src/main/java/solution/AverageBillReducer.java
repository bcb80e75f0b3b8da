/*
 * Averages the amounts grouped under each integer key, summing them exactly with BigDecimal, and
 * writes a name with the average as a currency string.
 */
package solution;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class AverageBillReducer extends Reducer<IntWritable, Text, Text, Text> {

    @Override
    public void reduce(IntWritable key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
    	
    	int count=0;
    	
    	BigDecimal sum = new BigDecimal("0.0");
    	StringBuilder name = null;
    	for(Text val : values){
    		// each value is "name,<currency symbol><amount>"
    		String[] value  = val.toString().split(",");
    		// The name from the last value iterated is the one written.
    		name = new StringBuilder(value[0]);
                sum = sum.add(new BigDecimal(value[1].substring(1)));
                count++;
    	}
    	if(count!=0){
    		// Rounds to two places, half up: a sum of 10.00 over 3 values gives 3.33.
    		BigDecimal avg = sum.divide(new BigDecimal(count), 2, BigDecimal.ROUND_HALF_UP);
    		context.write(new Text(name.toString()), new Text(NumberFormat.getCurrencyInstance().format(avg)));
    	}
    	
    }
}

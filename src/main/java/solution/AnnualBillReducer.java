/*
 * Totals the bill amounts grouped under each key, parsing each with BigDecimal after its first
 * character so the sum stays exact until it is written as a float.
 */
package solution;

import java.io.IOException;
import java.math.BigDecimal;

import org.apache.hadoop.io.FloatWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class AnnualBillReducer extends Reducer <Text, Text, Text, FloatWritable> {
	
    @Override
    public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
    	
    	BigDecimal sum = new BigDecimal("0.0");
    	
    	BigDecimal v = new BigDecimal("0.0");
    	
    	for(Text val: values){
    		
    		// skip the leading currency symbol; short values count as zero
    		if (val.toString().length()>1){
    			v = new BigDecimal(val.toString().substring(1));
    			sum = sum.add(v);}
    		else{
    			v = new BigDecimal("0.0");
    			sum = sum.add(v);
    		}
    		
    	}
    	// For example, the values "$12.50", "$7.25" and "$" sum to 19.75; precision is lost only
    	// in this final float conversion.
    	context.write(key,new FloatWritable(sum.floatValue()));
    }
}

/*
 * Joins a list of strings with commas, and tests whether a string is null or contains only
 * whitespace.
 */
package com.common.util;

import java.util.List;

public class StringUtils {
	
    public static String join(List<String> list) {  
        StringBuffer buffer = new StringBuffer();  
        
        // A null or empty list yields "", and null elements are appended as "null", so ["a", null]
        // becomes "a,null".
        if (list!=null && list.size() != 0) {  
            int i;  
            for (i=0; i<list.size();i++) {                  
                if (i != 0) buffer.append(","); 
                buffer.append(list.get(i)); 
            }  
            return buffer.toString();  
        } else {  
            return "";  
        }  
    }  
    /**
     * 判断空
     */
    public static  boolean isEmpty(String str){
    	// trim makes "   " count as empty.
    	return str==null||str.trim().length()==0;
    }

}

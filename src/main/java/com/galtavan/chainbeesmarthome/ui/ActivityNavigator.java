/*
 * Keeps a static stack of activities that callers register with push and remove with pop.
 * finishAll finishes every registered activity and then empties the stack, and finishByClass
 * finishes those of one class.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.app.Activity;

import java.util.Stack;

/** 
 * Manage activity stack.
 */ 
public final class ActivityNavigator { 

    //----------------- 
    // public#methods 
    //----------------- 

    public static void finishAll() { 

        for (Activity activity : activities) { 
            activity.finish(); 
        } 
        activities.clear(); 
    }

    public static void push(Activity activity) { 

        activities.add(activity); 
    
    }
    
    public static void pop(Activity activity) { 

        // Removes the given instance wherever it sits in the stack, not only from the top; an
        // activity that was never pushed is ignored.
        activities.remove(activity);
    
    }
    
    public static void finishByClass(Class<?> cls) { 

    	// Matches the exact runtime class only, not subclasses, and leaves the finished activities
    	// in the stack until pop removes them.
    	for (Activity activity : activities) { 
             if(activity.getClass().equals(cls)) {
            	 activity.finish();
             }
         } 
      
    }

    //----------------- 
    // private#field 
    //----------------- 

    private static Stack<Activity> activities = new Stack<Activity>(); 
}

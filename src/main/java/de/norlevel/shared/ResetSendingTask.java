package de.norlevel.shared;

import java.util.TimerTask;

/** 
 * Timer Task which is executed after "delay" seconds
 */
class ResetSendingTask extends TimerTask {
	
	/**
	 * run() cancels the outer class's timer, whose only task this is.
	 */
	final ValueSaveClickListener outer; //outerclass ValueSaveClickListener

	ResetSendingTask(ValueSaveClickListener outer) {
		this.outer = outer;
	}

	/**
     * define the run method which is the task itself 
     */
     public void run() {
    	 // Clears the flag that ValueSaveClickListener set to hold back other data writes.
    	 DataTransfer.sendingData = false; //don't block data sending anymore
    	 outer.tmr.cancel();
     }
}

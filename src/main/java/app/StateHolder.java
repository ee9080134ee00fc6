/*
 * Holds an active flag and integer mode, timer and counter. The constructor ignores both
 * arguments, so mode starts at 1 and timer and counter at 0.
 */
package app;

final class StateHolder {
	public boolean active;
	int mode=1;
	int timer=0;
	int counter=0;
	
	public StateHolder(int _mode,int _timer) {
	}

}

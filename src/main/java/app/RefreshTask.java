/*
 * A timer task that advances the game by calling the canvas's gameTick on each scheduled run.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask{
	private CPGameCanvas canvas;
	public RefreshTask(CPGameCanvas canvas) {
		this.canvas=canvas;
	}
	public final void run() {
		canvas.gameTick();
	}
}

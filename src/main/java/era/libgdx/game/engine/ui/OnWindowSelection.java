/*
 * Confirm and cancel callbacks, each given the slot and its WindowGroup.
 */
package era.libgdx.game.engine.ui;

public interface OnWindowSelection {
	void onOk(int slot, WindowGroup manager);
	void onCancel(int slot, WindowGroup manager);
}

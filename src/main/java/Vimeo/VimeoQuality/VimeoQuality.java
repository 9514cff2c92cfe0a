/*
 * Quality levels, each bound to a fixed integer that getValue returns.
 */
package Vimeo.VimeoQuality;

public enum VimeoQuality {
	sd(1), mob(2), hd(0);

	private final int value;

	private VimeoQuality(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}

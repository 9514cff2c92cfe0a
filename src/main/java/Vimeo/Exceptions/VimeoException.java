/*
 * Checked exception that carries a message plus a VimeoExceptionEnumType category, which getType
 * returns.
 */
package Vimeo.Exceptions;

public class VimeoException extends Exception {
	VimeoExceptionEnumType type;

	public VimeoException(String message, VimeoExceptionEnumType type) {
		super(message);
		this.type = type;
	}

	public VimeoExceptionEnumType getType() {
		return type;
	}
}

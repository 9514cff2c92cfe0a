package Vimeo.Exceptions;

/**
 * Checked exception that carries a failure kind, so callers can branch on getType().
 */
public class VimeoException extends Exception {
	VimeoExceptionEnumType vimeoException;

	public VimeoException(String string, VimeoExceptionEnumType vimeoException) {
		super(string);
		this.vimeoException = vimeoException;
	}

	public VimeoExceptionEnumType getType() {
		return vimeoException;
	}
}

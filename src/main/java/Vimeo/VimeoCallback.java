/*
 * A pair of callbacks: one receives a URL string, the other a VimeoException.
 */
package Vimeo;

import Vimeo.Exceptions.VimeoException;

public interface VimeoCallback {
	public void vimeoURLCallback(String url);

	public void videoExceptionCallback(VimeoException vimeoException);
}

/*
 * The three categories a VimeoException can carry, named as they stand.
 */
package Vimeo.Exceptions;

public enum VimeoExceptionEnumType {
	VIMEO_FILE_NOT_FOUND, VIMEO_CONNECTION_ERROR, VIME_NOT_PLAYABLE;

}

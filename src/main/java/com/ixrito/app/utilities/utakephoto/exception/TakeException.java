/*
 * A checked exception that carries an int type code alongside its message, which is either given
 * directly or looked up by that code.
 */
package com.ixrito.app.utilities.utakephoto.exception;

import com.ixrito.app.utilities.utakephoto.manager.TakePhotoManager;

public class TakeException extends Exception {

    private final int exceptopnType;


    public TakeException(int _exceptionType) {
        // The message comes from TakePhotoManager.ERROR_ARRAY, looked up by the type code.
        super(TakePhotoManager.ERROR_ARRAY.get(_exceptionType));
        exceptopnType = _exceptionType;
    }

    public TakeException(int _exceptionType, String msg) {
        super(msg);
        exceptopnType = _exceptionType;
    }


    public int getExceptopnType() {
        return exceptopnType;
    }

}

package com.ixrito.app.utilities.utakephoto.manager;

import android.net.Uri;

import com.ixrito.app.utilities.utakephoto.exception.TakeException;

import java.util.List;

/**
 * interface of take photo result
 */
public interface ITakePhotoResult {

    /**
     * get image uri array
     *
     * @param resultUris result image uri array
     */
    void takeSuccess(List<Uri> resultUris);

    /**
     * pick image error exception capture
     *
     * @param takeException exception
     */
    void takeFailure(TakeException takeException);

    /**
     * cancel select , you can uninit something
     */
    void takeCancel();
}

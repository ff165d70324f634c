/*
 * A package-private annotation with no elements; source retention drops it at compile time.
 */
package com.ixrito.app.utilities.utakephoto.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface TakeExceptionType {
}

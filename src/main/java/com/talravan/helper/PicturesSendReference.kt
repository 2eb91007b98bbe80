/*
 * Wraps a BasePicturesEditFragment receiver as a one-argument function object, so a list of
 * picture paths can be passed on to its sendPicturesByPath.
 */
package com.talravan.helper

import com.talravan.ui.picture.BasePicturesEditFragment
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class PicturesSendReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, BasePicturesEditFragment::class.java, "sendPicturesByPath", "sendPicturesByPath\$talravan_italyRelease(Ljava/util/ArrayList;)V", 0),
    Function1<ArrayList<String>, Any?> {
    /**
     * The receiver is cast on each call, so any other receiver type throws ClassCastException.
     */
    override fun invoke(paths: ArrayList<String>) {
        (this.receiver as BasePicturesEditFragment).sendPicturesByPath(paths)
    }
}

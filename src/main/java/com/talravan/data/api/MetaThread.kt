package com.talravan.data.api

import androidx.annotation.Keep

/**
 * The thread part of an answer's meta block. Nothing reads its content yet, so it holds no field:
 * Gson skips the JSON it is given.
 */
@Keep
class MetaThread

/*
 * Nested stub, kept from shrinking, whose SophixEntry annotation names MyApplication as the real
 * application.
 */
package com.caldalia.android.ufamily.app

import androidx.annotation.Keep
import com.taobao.sophix.SophixEntry

class SophixStubApplication {
    @SophixEntry(MyApplication::class)
    @Keep
    class RealApplicationStub
}

/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.caldalia.android.ufamily.mvp.xl.nfc.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()

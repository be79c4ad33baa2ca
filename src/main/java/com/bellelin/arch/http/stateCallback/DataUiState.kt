/*
 * Generic result holder: a success flag, error message and optional data of type T.
 */
package com.bellelin.arch.http.stateCallback

data class DataUiState<T:Any?>(var isSuccess: Boolean=true,
                               var  errMessage:String="",
                               var  data:T? = null
)

// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the error a request hands to its
// error callback or ResultState.Error.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)

// Stand-in for Play services' Task, for calls that have already succeeded.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

class Task<T>(private val result: T) {
    /**
     * The listener runs at once on the calling thread, whereas Play services posts it to the main
     * thread.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<in T>) = apply { listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener) = this
}

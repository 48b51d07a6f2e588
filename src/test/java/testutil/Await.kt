package testutil

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking

/** Calls a suspend function declared in Java (its last parameter a Continuation) and waits for its result. */
fun <T> await(call: (Continuation<T>) -> Any?): T =
    runBlocking { suspendCoroutineUninterceptedOrReturn<T> { call(it) } }

package app.sschool.vm

/**
 * A unit of view-model work run once inside a coroutine (the school "continuations" implement
 * it; the caller launches the coroutine and calls invoke()).
 */
interface Continuation<T> {
  suspend fun invoke()
}

package app.startup.initializer

suspend fun InitializerViewModel.runInitializer() {
    // Init failures are logged and swallowed, so the caller carries on.
    try {
        initializer.onFirstLaunch()
    } catch (th: Throwable) {
        s.a.a_2.d.d(th, "Unable to fetch init data!")
    }
}

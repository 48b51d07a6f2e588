package app.study;

/**
 * Holds no state. Its providers only require that the module is non-null.
 */
public final class StudyModule {
}

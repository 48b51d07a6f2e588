/*
 * Empty class whose instance every provider holds and null-checks before building.
 */
package app.sschool.vm;

public final class SSchoolModule {
}

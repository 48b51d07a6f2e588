/*
 * Holds three public static int arrays; final does not stop element writes, so any caller changing
 * an element changes it for every user.
 */
package app.ui.attrs;

public final class StyleableIds {

	public static final int[] ATTRS_PRIMARY = new int[]{
		16842901,
		16842904,
		16843087,
		2130903125,
		2130903126,
		2130903127,
		2130903385,
		2130904031,
	};

	public static final int[] ATTRS_EXTENDED = new int[]{
		16842766,
		16842901,
		16842904,
		16842927,
		16842970,
		16842971,
		16843033,
		16843087,
		16843131,
		2130903928,
		2130903931,
	};

	public static final int[] ATTRS_SINGLE = new int[]{
		2130903403,
	};
}

package app.auth.storage;

import android.content.SharedPreferences;

/**
 * Хранение и доступ к данным, связанным с аутентификацией. Данные хранятся в [SharedPreferences]
 * @property sharedPreferences Доступ к хранилищу
 */
public final class AuthPreferences {

    /**
     * Every key constant below is a stored name. Renaming one orphans values already saved under
     * the old name.
     */
    private final SharedPreferences sharedPreferences;

    public AuthPreferences(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Очистить хранилище целиком
     */
    public final void clear(){
        // Removes every key, including the first-launch and tour flags, so isFirstLaunch returns
        // true again afterwards.
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.clear();
        // apply() updates the in-memory values at once and writes to disk in the background. The
        // same holds for every setter here.
        editor.apply();
    }

    /**
     * Получить токен доступа
     * @see setAccessToken
     */
    public final String getAccessToken() {
        final String it = this.sharedPreferences.getString(KEY_ACCESS_TOKEN, "");

        // Setters never store null, but getString may still yield null. Callers therefore always
        // get a non-null string, and an unset token reads as empty.
        return it == null ? "" : it;
    }

    /**
     * Получить ссылку на аватар
     * @see setAvatarUrl
     */
    public final String getAvatarUrl() {
        // Unlike the token getters, this returns getString's result directly, with an empty string
        // when the key was never set.
        return this.sharedPreferences.getString(KEY_AVATAR_URL, "");
    }

    /**
     * Получить флаг заполнения анкеты
     * @see setProfileFilled
     */
    public final boolean getProfileFilled() {
        return this.sharedPreferences.getBoolean(KEY_PROFILE_FILLED, false);
    }

    /**
     * Получить токен обновления
     * @see setRefreshToken
     */
    public final String getRefreshToken() {
        final String it = this.sharedPreferences.getString(KEY_REFRESH_TOKEN, "");

        return it == null ? "" : it;
    }

    /**
     * Получить флаг просмотра экрана с туром
     * @see setTourScreenViewed
     */
    public final boolean getTourScreenViewed() {
        return this.sharedPreferences.getBoolean(KEY_TOUR_SCREEN_VIEWED, false);
    }

    /**
     * Получить user_id
     * @see setUserId
     */
    public final String getUserId() {
        final String it = this.sharedPreferences.getString(KEY_USER_ID, "");

        return it == null ? "" : it;
    }

    /**
     * Получить флаг аутентификации пользователя
     * @see setUserLoggedIn
     */
    public final boolean getUserLoggedIn() {
        // This literal must stay equal to KEY_USER_LOGGED_IN, which setUserLoggedIn writes.
        return this.sharedPreferences.getBoolean("userLoggedIn", false);
    }

    /**
     * Получить флаг входа пользователя через email
     * @see setLoggedInWithEmail
     */
    public final boolean isLoggedInWithEmail() {
        return this.sharedPreferences.getBoolean(KEY_LOGGED_IN_WITH_EMAIL, false);
    }

    /**
     * Установить флаг 'ожидается обновление профиля'
     * @see hasPendingProfileUpdate
     */
    public final void setPendingProfileUpdate(final boolean pendingProfileUpdate) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(KEY_HAS_PENDING_PROFILE_UPDATE, pendingProfileUpdate);
        editor.apply();
    }

    /**
     * Получить флаг 'ожидается обновление профиля'
     * @see setPendingProfileUpdate
     */
    public final boolean hasPendingProfileUpdate() {
        return this.sharedPreferences.getBoolean(KEY_HAS_PENDING_PROFILE_UPDATE, false);
    }

    /**
     * Установить ссылку на аватар
     * @see getAvatarUrl
     */
    public final void setAvatarUrl(final String avatarUrl) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        // Null is stored as an empty string, so a cleared avatar and an unset one read the same.
        editor.putString(KEY_AVATAR_URL, avatarUrl == null ? "" : avatarUrl);
        editor.apply();
    }

    /**
     * Установить user_id
     * @see getUserId
     */
    public final void setUserId(final String userId) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putString(KEY_USER_ID, userId == null ? "" : userId);
        editor.apply();
    }

    /**
     * Установить флаг 'пользователь вошёл'
     * @see getUserLoggedIn
     */
    public final void setUserLoggedIn(final boolean isLoggedIn) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(KEY_USER_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    /**
     * Установить флаг 'пользователь вошёл через email'
     * @see isLoggedInWithEmail
     */
    public final void setLoggedInWithEmail(final boolean loggedInWithEmail) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(KEY_LOGGED_IN_WITH_EMAIL, loggedInWithEmail);
        editor.apply();
    }

    public final void setTourScreenViewed(final boolean tourScreenViewed) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(KEY_TOUR_SCREEN_VIEWED, tourScreenViewed);
        editor.apply();
    }

    public final boolean isFirstLaunch() {
        // Defaults to true, so a missing key, as on a fresh install or after clear(), counts as a
        // first launch.
        return this.sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCH, true);
    }

    /**
     * Установить флаг 'профиль заполнен'
     * @see getProfileFilled
     */
    public final void setProfileFilled(final boolean profileFilled) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(KEY_PROFILE_FILLED, profileFilled);
        editor.apply();
    }

    /**
     * Отметить, что первый запуск уже состоялся
     * @see isFirstLaunch
     */
    public final void setFirstLaunched() {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        // Only ever set to false. Nothing in this class writes true back.
        editor.putBoolean(KEY_IS_FIRST_LAUNCH, false);
        editor.apply();
    }

    /**
     * Установить токен обновления
     * @see getRefreshToken
     */
    public final void setRefreshToken(final String refreshToken) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putString(KEY_REFRESH_TOKEN, refreshToken == null ? "" : refreshToken);
        editor.apply();
    }

    /**
     * Установить токен доступа
     * @see getAccessToken
     */
    public final void setAccessToken(final String accessToken) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        // Null is saved as an empty string, so getAccessToken then returns empty, the same as when
        // never set.
        editor.putString(KEY_ACCESS_TOKEN, accessToken == null ? "" : accessToken);
        editor.apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    private static final String KEY_IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";

    private static final String KEY_REFRESH_TOKEN = "refreshToken";

    private static final String KEY_ACCESS_TOKEN = "accessToken";

    private static final String KEY_USER_ID = "userId";

    private static final String KEY_AVATAR_URL = "avatarUrl";

    private static final String KEY_HAS_PENDING_PROFILE_UPDATE = "hasPendingProfileUpdate";

    private static final String KEY_TOUR_SCREEN_VIEWED = "tourScreenViewed";

    private static final String KEY_PROFILE_FILLED = "profileFilled";

    private static final String KEY_USER_LOGGED_IN = "userLoggedIn";

    private static final String KEY_LOGGED_IN_WITH_EMAIL = "isLoggedInWithEmail";
}

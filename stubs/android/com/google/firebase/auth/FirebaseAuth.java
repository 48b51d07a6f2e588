/*
 * Stand-in for the Firebase sign-in service (no Firebase jar is served). It keeps its users in
 * memory: e-mail + password accounts, and accounts made from Google/Facebook credentials (one per
 * provider token); a reset e-mail's one-time code sets a new password. Every call completes at
 * once; its Task holds the result or the error Firebase would report.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseAuth {
    /**
     * Real FirebaseAuth.getInstance() needs an initialised FirebaseApp and throws without one;
     * this stub returns its static instance with no setup.
     */
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private static final class Account {
        final FirebaseUser user;
        volatile String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, FirebaseUser> byCredential = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        Account account = new Account(new FirebaseUser(this, UUID.randomUUID().toString(), email), password);
        if (byEmail.putIfAbsent(email.toLowerCase(), account) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        return signedIn(account.user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : byEmail.get(email.toLowerCase());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        return signedIn(account.user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
        }
        // Firebase verifies the provider token; this stub accepts any non-empty one. Its user has
        // a null e-mail, where Firebase takes the provider account's e-mail.
        FirebaseUser user = byCredential.computeIfAbsent(credential.provider + ":" + credential.token,
                key -> new FirebaseUser(this, UUID.randomUUID().toString(), null));
        return signedIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !byEmail.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        // the e-mail carries a one-time code for the account (its "password from the e-mail")
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        resetCodes.values().remove(email.toLowerCase());
        resetCodes.put(code, email.toLowerCase());
        return Tasks.forResult(null);
    }

    /** What the last reset e-mail sent to [email] says: its one-time code, or null. */
    public String resetCodeSentTo(String email) {
        // Firebase has no such method; the code exists only in this stub's memory, for tests to
        // read.
        for (Map.Entry<String, String> sent : resetCodes.entrySet()) {
            if (sent.getValue().equalsIgnoreCase(email)) return sent.getKey();
        }
        return null;
    }

    public Task<Void> confirmPasswordReset(String code, String newPassword) {
        String email = code == null ? null : resetCodes.get(code);
        if (email == null) {
            return Tasks.forException(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid. This can happen if the code is malformed, expired, or has already been used."));
        }
        if (newPassword == null || newPassword.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        resetCodes.remove(code);
        byEmail.get(email).password = newPassword;
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    Task<Void> updatePassword(FirebaseUser user, String password) {
        Account account = user.getEmail() == null ? null : byEmail.get(user.getEmail().toLowerCase());
        if (account == null || account.user != user) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "This user has no password."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        account.password = password;
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}

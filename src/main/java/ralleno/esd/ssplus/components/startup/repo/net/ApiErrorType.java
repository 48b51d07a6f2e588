/*
 * Pairs each API error kind with the string code it carries, read back through getCode.
 */
package ralleno.esd.ssplus.components.startup.repo.net;

public enum ApiErrorType {
    SERVER_ERROR("SERVER-ERROR"),
    TOKEN_BAD("TOKEN-BAD");

    private final String code;

    ApiErrorType(String code){
        this.code = code;
    }
    public final String getCode(){
        return code;
    }
}

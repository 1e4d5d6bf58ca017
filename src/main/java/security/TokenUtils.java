package security;

import com.bralatro.qfyyx.utils.Md5Utils;

/**
 * 登录令牌与随机串校验. The app and the backend stand-in (stubs/backend) both call this class, so
 * the two sides always agree.
 * <p>
 * token = signRequest("token", "", random); random = timestamp + "-" + signRequest(memberId,
 * timestamp, token), so a random only verifies for the member id and token it was made for.
 */
public class TokenUtils {

    /**
     * 由登录返回的 random 计算令牌; "" for a null or empty random.
     */
    public static String computeToken(String random) {
        if (random == null || random.isEmpty()) return "";
        return Md5Utils.signRequest("token", "", random);
    }

    /**
     * 生成随机串 (时间戳 + 签名). A null member id counts as 0, as LoginInfo.getMemberId does.
     */
    public static String createRandom(Long memberId, String token) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        return timestamp + "-" + sign(memberId == null ? 0L : memberId, timestamp, token);
    }

    /**
     * Same as createRandom.
     */
    public static String generateRandom(Long memberId, String token) {
        return createRandom(memberId, token);
    }

    /**
     * 校验随机串: true when random was made by createRandom for this member id and token.
     */
    public static boolean verifyRandom(long memberId, String token, String random) {
        if (random == null) return false;
        int i = random.indexOf('-');
        if (i <= 0) return false;
        return random.substring(i + 1).equals(sign(memberId, random.substring(0, i), token));
    }

    public static boolean verifyRandom(Long memberId, String token, String random) {
        return verifyRandom(memberId == null ? 0L : memberId, token, random);
    }

    private static String sign(long memberId, String timestamp, String token) {
        return Md5Utils.signRequest(String.valueOf(memberId), timestamp, token);
    }
}

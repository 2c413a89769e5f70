package utils

import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * RSA 加解密：Base64 的 X.509 公钥 / PKCS#8 私钥，PKCS#1 填充，按密钥长度分段，密文为 Base64。
 * The key pair is configuration: when EnvConfig's setting names a pair, it stands in for every key
 * literal the callers pass; otherwise the literal is parsed (a placeholder gives null).
 */
object RsaUtils {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    fun getPublicKey(key: String?): PublicKey? = runCatching {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decode(EnvConfig.setting("publicKey") ?: key)))
    }.getOrNull()

    fun getPrivateKey(key: String?): PrivateKey? = runCatching {
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decode(EnvConfig.setting("privateKey") ?: key)))
    }.getOrNull()

    fun loadPublicKey(key: String?) = getPublicKey(key)
    fun parsePublicKey(key: String?) = getPublicKey(key)
    fun loadPrivateKey(key: String?) = getPrivateKey(key)
    fun parsePrivateKey(key: String?) = getPrivateKey(key)

    /** Encrypts the UTF-8 text in blocks of (key bytes - 11) and returns Base64. */
    fun encrypt(text: CharSequence?, key: PublicKey): String {
        val data = (text ?: "").toString().toByteArray(Charsets.UTF_8)
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, key, data, blockSize(key) - 11))
    }

    fun encryptString(text: CharSequence?, key: PublicKey) = encrypt(text, key)

    /** Decrypts Base64 ciphertext made by [encrypt]; null when it is not. */
    fun decrypt(text: String?, key: PrivateKey): String? = runCatching {
        String(run(Cipher.DECRYPT_MODE, key, decode(text), blockSize(key)), Charsets.UTF_8)
    }.getOrNull()

    fun decryptText(text: String?, key: PrivateKey) = decrypt(text, key) ?: ""
    fun decryptString(text: String?, key: PrivateKey) = decryptText(text, key)
    fun rsaDecrypt(text: String?, key: PrivateKey) = decryptText(text, key)

    private fun decode(key: String?): ByteArray = Base64.getDecoder().decode(key!!.replace(Regex("\\s"), ""))

    private fun blockSize(key: Key) = ((key as RSAKey).modulus.bitLength() + 7) / 8

    private fun run(mode: Int, key: Key, data: ByteArray, block: Int): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, key)
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < data.size) {
            out.write(cipher.doFinal(data, i, minOf(block, data.size - i)))
            i += block
        }
        return out.toByteArray()
    }
}

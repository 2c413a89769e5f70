/*
 * OkHttp interceptor that logs each request and response and can rewrite both bodies. A readable
 * request body is logged and, for POST when encryptRequests is true, replaced by its RSA
 * ciphertext before chain.proceed sends it. The response body is buffered in full. If the
 * Encrypt-Response header is 1, the buffered ciphertext is swapped in place for its decrypted
 * text, so later interceptors and converters read plaintext. All log text is gathered in one
 * StringBuilder and written once at the end.
 */
package http

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import utils.BodyUtils
import utils.LogUtils
import utils.RsaUtils

/**
 * 打印 OkHttp 请求与响应日志；按需加密 POST 请求参数，并解密加密的响应
 */
open class LoggingInterceptor(private val encryptRequests: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
       LogUtils.debug("TradeFragment,2---HttpLogInterceptor intercept")

        //创建请求日志的StringBuilder
        val logBuilder = StringBuilder()
        //请求日志拼接
        var request = chain.request()
        val requestBody = request.body
        logBuilder.append(" \n请求方式：==> ").append(request.method)
            .append("\nurl：").append(UrlDecoder.unescapeUrl(request.url.toString()))
            .append("\n请求头：").append(UrlDecoder.unescapeUrl(request.headers.toString())).append("请求参数: ")

        LogUtils.debug("简易打印发送请求，等待返回---HttpLogInterceptor 请求方式="+request.method + ",url=" + UrlDecoder.unescapeUrl(request.url.toString()))


        if (requestBody != null) {
            try {
                // writeTo copies the body into a separate buffer, so reading it here does not use
                // up the body that is sent later.
                val requestBuffer = Buffer()
                requestBody.writeTo(requestBuffer)

                val contentType = requestBody.contentType()
                // Uses the charset named in Content-Type, or UTF-8 when there is none.
                val charset: Charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                //原始请求字符串
                val cloned = requestBuffer.clone()
                val requestContent = cloned.readString(charset)

                // Bodies that isParseable rejects, such as file uploads, are neither logged nor
                // encrypted.
                if (BodyUtils.isParseable(contentType, false)) {
                    //只打印非文件 & 非 multipart body
                    logBuilder.append(BodyUtils.parseParams(requestContent))

                    // 只处理 POST + 需要加密的情况
                    if ("POST" == request.method && encryptRequests) {

                        //   关键：把请求参数改造成密文
                        val mediaType =
                            "text/plain; charset=utf-8".toMediaType()

                        //加密的请求参数
                        var encryptedParams: String? = null

                        // If getPublicKey or encrypt returns null, newRequestBody stays null and
                        // the builder below rebuilds the request with its original body.
                        val publicKey = RsaUtils.getPublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA0HtMzMU3OXnLDH9Og7zh\nlUzhGjSt8SjhdY8KPa9XY8I2AJVBOojz+mmwa+7ITRowqeT1OLskN5zWxTuRebUm\nSUAKnWzMOfd1Vv/y6NzWCG1Q4etyWKWrD7+Up/SJf/WTu8YjHRsI+vcv3u0aHn3q\nw1Wocn6b3++rdsKI//oc84h4Ow5zTDh4MQlz1mYa6Kb200DT8P6PoDLgsTaKBXQ9\ngfVU1fkXGFJG/BRMtLRA+jVDdVSGPv/Y3YBygjhQgU5OLWtevH2avWnUBE885mri\nKAWQQ3psEhnRFELSgw5UgPPCrjoRoiLqg3mshvZcLVAOG/uERr/nGqPPTAYwfi3P\nnTb5XGdQV67MB16+yDOvxRJeWNN69fDrcIFLXh3qSlEahu3+za6doAMY+CcnNa8d\nTAWP+PqZ87wKLdtBk+ENypLq4hA6cqF9x425nd+2iJNEgimQRoj+Lg47p1BWWewl\nHnpAG6TsDrWy2xnXrKxGWcI/sfQNNoKaiXx7KW/ScpIeOBjgBQEXygzZg/9RPHMa\njLVa7trC7q2CY4e4MukYEMvRu9aCnABoImT0QGH2SypVq7NJ7yFhjQVKpmYm4fAh\nVDvdEpsXy9nBDakq0udvAo4IGSGz7wyBscr9PWs+Y5TN2+5F3p16eAfL6aFSDcnx\n4OC87cOvc5wnC5qyVzu3WL0CAwEAAQ==")
                        if (publicKey != null) {
                            encryptedParams = RsaUtils.encrypt(requestContent, publicKey)
                        }

                        //构建密文请求体
                        val newRequestBody = encryptedParams?.toRequestBody(mediaType)
                        //构建新 Request
                        val newRequest = request.newBuilder()
                        if(newRequestBody!=null){
                            // post() replaces the body with the ciphertext typed text/plain;
                            // charset=utf-8, whatever content type the caller set.
                            newRequest.post(newRequestBody)
                        }
                        request = newRequest.build()

                        logBuilder.append("\n请求参数密文:\n")
                            .append(encryptedParams)
                    }
                } else {
                    logBuilder.append("####是上传文件或者POST请求体为空,取消请求体打印####")
                }
            } catch (e: IOException) {
                // A failure while reading or encrypting is only logged, and the request proceeds
                // as it stood at that point.
                LogUtils.error("HttpLogInterceptor ${e.message}")
            }
        }

        //继续请求
        val response = chain.proceed(request)

        val responseBody = response.body

        //输出返回结果
        logBuilder.append("\n收到响应: code ==> ")
            .append(response.code)
            .append("\nResponse: \n")

        if (responseBody != null) {

            val source = responseBody.source()
            // Requesting Long.MAX_VALUE bytes reads the whole body into the source's buffer. The
            // clone read below is a copy, which leaves the buffer intact for whoever consumes the
            // response next.
            source.request(Long.MAX_VALUE) // 等待响应缓存到本地缓冲区
            val contentType = responseBody.contentType()

            //判断服务器返回的数据是否为加密数据
            val encryptedHeader = response.header("Encrypt-Response", "0")

            val parseable = BodyUtils.isParseable(contentType, true)
            val responseBuffer = if (parseable) {
                val charset: Charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                //原始数据（可能是密文，也可能是明文）
                val rawContent = source.buffer.clone().readString(charset)

                //如果是加密
                if (encryptedHeader == "1") {
                    //私钥解密
                    var decryptedContent: String? = null
                    // If the private key or the decryption yields null, the body stays as the
                    // received ciphertext and the log shows null.
                    val privateKey = RsaUtils.getPrivateKey("RSA_PRIVATE_KEY_PLACEHOLDER")
                    if (privateKey != null) {
                        decryptedContent = RsaUtils.decrypt(rawContent, privateKey)
                    }

                    //如果解密成功（加密响应）
                    //用 decryptedContent 替换 responseBody，保证后续业务逻辑拿到明文
                    if (decryptedContent != null) {
                        // Refilling this same buffer is how plaintext reaches downstream code: the
                        // returned response still wraps this source, so reading its body yields
                        // decryptedContent encoded as UTF-8.
                        source.buffer.clear()
                        source.buffer.writeUtf8(decryptedContent)
                        // If hideResponseAndError returns null for the decoded text, it is called
                        // again with a fixed label so the log line still has content.
                        BodyUtils.hideResponseAndError("收到响应明文："+BodyUtils.parseParams(decryptedContent))?: BodyUtils.hideResponseAndError("收到响应明文：null")
                    } else{
                        BodyUtils.hideResponseAndError("收到响应明文：null")
                    }
                } else{
                    BodyUtils.hideResponseAndError(BodyUtils.parseParams(rawContent))
                }

            } else ""

            // responseBuffer feeds only the log. Non-parseable bodies, such as downloads, are left
            // unread.
            if (parseable) {
                logBuilder.append(responseBuffer)
            } else {
                logBuilder.append("####是下载文件,取消响应体打印####")
            }


            logBuilder.toString().let {
                LogUtils.debug("TradeFragment,responseBody != null 网络请求："+UrlDecoder.unescapeUrl(it))
            }
        } else {
            logBuilder.toString().let {
                LogUtils.debug("TradeFragment,responseBody == null 网络请求："+UrlDecoder.unescapeUrl(it))
            }
        }


        // The original Response object is returned, and any decryption shows only through its
        // rewritten source buffer.
        return response
    }


}

// Stand-in for the app's HTTP server (the one api/ApiService talks to): it listens on loopback and
// computes each reply from the request and its own state, loaded from data.json beside this file.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StubServer {
    private val gson = Gson()
    private val random = SecureRandom()
    private var server: MockWebServer? = null
    private var db = JsonObject()
    private var base = ""
    private val captchas = HashMap<String, String>() // imgKey -> code shown in its image
    private val smsCodes = HashMap<String, String>() // phone -> last SMS code sent

    /** Starts on 127.0.0.1 (port 0: any free port) with the state of data.json; returns the base URL. */
    fun start(port: Int = 0): String {
        shutdown()
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), port)
        synchronized(this) {
            base = "http://127.0.0.1:${s.port}/"
            val file = File(System.getProperty("stub.data", "stubs/server/data.json"))
            db = gson.fromJson(file.readText().replace("{base}", base), JsonObject::class.java)
            captchas.clear()
            smsCodes.clear()
            server = s
            return base
        }
    }

    fun shutdown() {
        val s = synchronized(this) { server.also { server = null } }
        s?.shutdown()
    }

    /** The last SMS code sent to phone (what its owner reads on the phone). */
    @Synchronized
    fun smsCodeFor(phone: String): String? = smsCodes[phone]

    /** The code drawn in the captcha image of imgKey (what a user reads off the image). */
    @Synchronized
    fun captchaFor(imgKey: String): String? = captchas[imgKey]

    @Synchronized
    private fun answer(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPath.trim('/')
        val text = r.body.readUtf8()
        val b = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
        url.queryParameterNames.forEach { b.addProperty(it, url.queryParameter(it)) }
        return try {
            route(path, b)
        } catch (e: Exception) {
            reply(500, "服务器错误：${e.message}", null)
        }
    }

    private fun route(path: String, b: JsonObject): MockResponse = when {
        path.startsWith("img/") -> png(48, 48, path.substring(4, 10).toInt(16))
        path.startsWith("captcha/") -> captchas[path.removePrefix("captcha/").removeSuffix(".png")]
            ?.let { png(b.int("w", 100), b.int("h", 44), it.hashCode() and 0xFFFFFF) }
            ?: MockResponse().setResponseCode(404)
        else -> when (path) {
            "common/captchaDiyLengthWidth" -> captcha(b)
            "V1/user/sendSmsCheck" -> sendSms(b)
            "capi/user/login" -> login(b)
            "V2/user/onlyRegister" -> register(b)
            "user/forgotPassword" -> resetPassword(b)
            "match/userGetAnchorList" -> ok(list("rooms").filter { it.bool("followed") })
            "live/getHotLiveList" -> ok(obj("dataList", page(list("rooms").filter { it.int("liveStatus") == 1 }
                .sortedByDescending { it.int("hotNum") }, b)))
            "live/getAnchorFutureList" -> ok(grouped(page(list("matches").filter { it.int("status") == 2 }
                .sortedBy { it.str("matchDate") + it.str("matchTime") }, b)))
            "live/getTopMatchList" -> ok(grouped(page(list("matches").sortedByDescending { it.int("hot") }, b)))
            "match/userGetReserveMatch" -> ok(grouped(list("matches").filter { it.bool("subscribe") }))
            "match/userReserveMatch", "match/userCancelReserveMatch" -> reserve(b, path == "match/userReserveMatch")
            "match/getMatchTeamMsgById" -> find("matches", b)?.let { ok(matchOut(it)) } ?: missing("赛事")
            "room/leaderboard" -> ok(list("ranks").filter { it.str("roomId") == b.str("roomId") }
                .sortedByDescending { it.int("score") })
            "match/getHotRankList" -> ok(obj("dataList", page(list("reds").filter { it.str("matchId") == b.str("matchId") }
                .map { redOut(it) }, b)))
            "match/getHotRankInfoById" -> find("reds", b)?.let { ok(redOut(it)) } ?: missing("方案")
            "hotRank/focusExpert", "hotRank/cancelFocusExpert" -> focus(b, path == "hotRank/focusExpert")
            "hotRank/getHotRankListByBall" -> ok(obj("dataList", page(list("reds")
                .filter { it.str("expertId") == b.str("expertId") && (!b.has("type") || match(it)?.str("sportsType") == b.str("type")) }
                .map { obj("expert", obj("title", it["title"]).apply { add("beforeTime", it["time"]) }, "matchInfo", matchOut(match(it))) }, b)))
            "common/getMessageList" -> ok(obj("dataList", page(list("messages").sortedByDescending { it.str("createTime") }, b)))
            "anchor/getFollowsUser" -> ok(obj("dataList", page(list("followers").filter { it.str("anchorId") == b.str("anchorId") }
                .sortedByDescending { it.str("createTime") }, b)))
            "V1/activity/getUserAddressList" -> ok(db["addresses"])
            "V1/activity/editUserAddress" -> editAddress(b)
            "capi/pay/getRechargeFlow" -> ok(obj("dataList", page(list("wallet").filter { it.str("userId") == b.str("userId") }
                .sortedByDescending { it.str("createTime") }, b, "pageNo")))
            "capi/user/checkWithdraw" -> user(b)?.let { ok(obj("balance", money(it.dbl("balance")))) } ?: missing("用户")
            "capi/user/withdraw" -> withdraw(b)
            "live/getBannerList" -> ok(db["banners"])
            "excuse" -> ok(db["images"])
            "capi/index/listAdvert2" -> json(obj("error", false, "results", page(list("images"), b, "page")))
            else -> reply(404, "接口不存在：$path", null).setResponseCode(404)
        }
    }

    // ---- accounts ----

    private fun captcha(b: JsonObject): MockResponse {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val code = (1..4).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        val key = UUID.randomUUID().toString().replace("-", "")
        captchas[key] = code
        return ok(obj("imgKey", key, "verCode", "${base}captcha/$key.png?w=${b.int("width", 100)}&h=${b.int("high", 44)}"))
    }

    private fun sendSms(b: JsonObject): MockResponse {
        val code = captchas.remove(b.str("imgKey"))
        if (code == null || !code.equals(b.str("verCode"), ignoreCase = true)) return fail("图形验证码错误，请重新输入")
        val sms = (1..6).map { random.nextInt(10) }.joinToString("")
        smsCodes[b.str("phone")] = sms
        println("[stub server] SMS to ${b.str("phone")}: 您的验证码是 $sms")
        return ok("验证码已发送")
    }

    private fun smsOk(b: JsonObject) = b.str("smsCode").isNotEmpty() && smsCodes[b.str("phone")] == b.str("smsCode")

    private fun login(b: JsonObject): MockResponse {
        val user = list("users").find { it.str("phone") == b.str("phone") }
        if (b.has("password")) {
            return if (user != null && user.str("password") == b.str("password")) ok(userOut(user)) else fail("手机号或密码错误")
        }
        if (!smsOk(b)) return fail("短信验证码错误")
        // a new phone without a nickname yet: the reply has none, and the code stays valid for the next step
        if (user == null && b.str("nickName").isEmpty()) return ok(obj("id", 0))
        smsCodes.remove(b.str("phone"))
        return ok(userOut(user ?: addUser(b)))
    }

    private fun register(b: JsonObject): MockResponse {
        if (!smsOk(b)) return fail("短信验证码错误")
        if (list("users").any { it.str("phone") == b.str("phone") }) return fail("该手机号已注册")
        smsCodes.remove(b.str("phone"))
        addUser(b)
        return ok("注册成功")
    }

    private fun resetPassword(b: JsonObject): MockResponse {
        if (!smsOk(b)) return fail("短信验证码错误")
        val user = list("users").find { it.str("phone") == b.str("phone") } ?: return fail("该手机号未注册")
        smsCodes.remove(b.str("phone"))
        user.addProperty("password", b.str("password"))
        return ok("密码重置成功")
    }

    private fun addUser(b: JsonObject): JsonObject {
        val u = obj("id", (list("users").maxOfOrNull { it.int("id") } ?: 0) + 1, "phone", b.str("phone"),
            "password", b.str("password"), "nickName", b.str("nickName"), "balance", 0)
        db.getAsJsonArray("users").add(u)
        return u
    }

    private fun userOut(u: JsonObject) = obj("id", u["id"], "nickName", u["nickName"])

    private fun user(b: JsonObject) = list("users").find { it.str("id") == b.str("userId") }

    // ---- matches, experts, addresses, wallet ----

    private fun match(red: JsonObject) = list("matches").find { it.str("id") == red.str("matchId") }

    private fun matchOut(m: JsonObject?) = m!!.deepCopy().apply {
        addProperty("homeTeamName", m.getAsJsonObject("homeTeam").str("teamName"))
        addProperty("awayTeamName", m.getAsJsonObject("awayTeam").str("teamName"))
    }

    // matches grouped by day: {"matchLists":[{"matchDate":..,"matchInfos":[..]}]}
    private fun grouped(matches: List<JsonObject>) = obj("matchLists",
        matches.groupBy { it.str("matchDate") }.map { (day, ms) -> obj("matchDate", day, "matchInfos", ms.map { matchOut(it) }) })

    private fun reserve(b: JsonObject, on: Boolean): MockResponse {
        val m = find("matches", b) ?: return missing("赛事")
        m.addProperty("subscribe", on)
        return ok(if (on) "预约成功" else "取消成功")
    }

    private fun expert(red: JsonObject) = list("experts").find { it.str("id") == red.str("expertId") }!!

    private fun redOut(red: JsonObject) = red.deepCopy().apply {
        val e = expert(red)
        add("nickName", e["nickName"])
        add("avatar", e["avatar"])
        add("focus", e["focus"])
    }

    // the id sent is a material's id (what the detail screen holds): its expert is (un)followed
    private fun focus(b: JsonObject, on: Boolean): MockResponse {
        val red = find("reds", b) ?: return missing("方案")
        expert(red).addProperty("focus", on)
        return ok(if (on) "关注成功" else "已取消关注")
    }

    // an address with the id sent is changed; without an id (or an unknown one) it is added
    private fun editAddress(b: JsonObject): MockResponse {
        val all = db.getAsJsonArray("addresses")
        val a = list("addresses").find { b.has("id") && it.str("id") == b.str("id") }
            ?: obj("id", (list("addresses").maxOfOrNull { it.int("id") } ?: 0) + 1).also { all.add(it) }
        b.keySet().filter { it != "id" }.forEach { a.add(it, b[it]) }
        return ok("地址已保存")
    }

    private fun withdraw(b: JsonObject): MockResponse {
        val u = user(b) ?: return missing("用户")
        val amount = b.dbl("amount")
        if (amount <= 0) return fail("请输入提现金额")
        if (amount > u.dbl("balance")) return fail("余额不足，当前余额 ${money(u.dbl("balance"))} 元")
        u.addProperty("balance", u.dbl("balance") - amount)
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        db.getAsJsonArray("wallet").add(obj("userId", u["id"], "title", "提现到${b.str("bankName")}", "amount", "-" + money(amount), "createTime", now))
        return ok(obj("msg", "提现申请已提交：${money(amount)} 元到尾号 ${b.str("cardNo").takeLast(4)} 的银行卡"))
    }

    private fun money(v: Double) = String.format(Locale.ROOT, "%.2f", v)

    // ---- envelope and helpers ----

    private fun reply(code: Int, msg: String, data: Any?) = json(obj("code", code, "msg", msg, "data", data))
    private fun ok(data: Any?) = reply(200, "success", data)
    private fun fail(msg: String) = reply(400, msg, null)
    private fun missing(what: String) = reply(404, "${what}不存在", null)

    private fun json(o: JsonObject) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString())

    private fun obj(vararg kv: Any?) = JsonObject().apply {
        for (i in kv.indices step 2) add(kv[i] as String, gson.toJsonTree(kv[i + 1]))
    }

    private fun list(name: String) = db.getAsJsonArray(name).map { it.asJsonObject }
    private fun find(name: String, b: JsonObject) = list(name).find { it.str("id") == b.str("id") }

    private fun page(items: List<JsonObject>, b: JsonObject, key: String = "pageNum"): List<JsonObject> {
        val size = b.int("pageSize", 10)
        return items.drop((maxOf(b.int(key, 1), 1) - 1) * size).take(size)
    }

    private fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.dbl(k: String) = str(k).toDoubleOrNull() ?: 0.0
    private fun JsonObject.int(k: String, default: Int = 0) = str(k).toDoubleOrNull()?.toInt() ?: default
    private fun JsonObject.bool(k: String) = str(k) == "true"

    // a solid-colour RGB PNG of w x h
    private fun png(w: Int, h: Int, rgb: Int): MockResponse {
        val row = ByteArray(w * 3 + 1)
        for (x in 0 until w) for (c in 0..2) row[1 + x * 3 + c] = (rgb shr (16 - 8 * c)).toByte()
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(h) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size)
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }
}

/** Runs the stand-in alone: port from the first argument (default 8080), until stopped. */
fun main(args: Array<String>) {
    println("stub server at " + StubServer.start(args.firstOrNull()?.toInt() ?: 8080))
    Thread.currentThread().join()
}

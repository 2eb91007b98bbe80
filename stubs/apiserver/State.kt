// Stands in for the app's remote JSON API (network/services/ApiService.kt, ApiServiceWithCache.kt, TalravanService.kt): what the replacement server keeps.
package apiserver

/**
 * Everything the server has been sent. It starts empty or from a data file (--data) of this same
 * shape, read with Gson; every answer is computed from it.
 */
class State {
    var nextId: Long = 1
    var members: MutableList<Member> = mutableListOf()
    var tokens: MutableList<Token> = mutableListOf()
    var pictures: MutableList<Picture> = mutableListOf()
    var files: MutableList<StoredFile> = mutableListOf()
    var uploads: MutableList<Upload> = mutableListOf()
    var charms: MutableList<Charm> = mutableListOf()
    var passes: MutableList<Pass> = mutableListOf()
    var visits: MutableList<Visit> = mutableListOf()
    var messages: MutableList<Message> = mutableListOf()
    var ratings: MutableList<Rating> = mutableListOf()
    var reports: MutableList<Report> = mutableListOf()
    var surveyAnswers: MutableList<SurveyAnswer> = mutableListOf()
    var surveyRequests: MutableList<SurveyRequest> = mutableListOf()
    var devices: MutableList<Device> = mutableListOf()
    var purchases: MutableList<Purchase> = mutableListOf()
    var vouchersUsed: MutableList<VoucherUse> = mutableListOf()
    /** Purchase tokens a test marked paid (ApiServer.markPaid); PUT googleplay grants only these. */
    var paidPurchaseTokens: MutableList<String> = mutableListOf()
    var lostPasswordRequests: MutableList<String> = mutableListOf()
    var biEvents: MutableList<BiEvent> = mutableListOf()

    fun newId(): Long = nextId++
}

class Member {
    var id: Long = 0
    var email: String = ""
    var password: String = ""
    var pseudo: String? = null
    var sex: Int = -1
    var birthdate: String? = null
    var city: String? = null
    var country: String? = null
    var zip: String? = null
    var regionId: String? = null
    var region: String? = null
    var lat: Double? = null
    var lng: Double? = null
    /** Profile field id to its JSON value (string, number, {id,label} or a list of them). */
    var others: MutableMap<String, Any?> = linkedMapOf()
    /** Other registration fields the app sent (utm, nonce...), kept as sent. */
    var registration: MutableMap<String, String> = linkedMapOf()
    var confirmed: Boolean = false
    // The token that the link of the member's confirmation mail carries (users/confirm?token=).
    var confirmationToken: String? = null
    var banned: Boolean = false
    var deactivated: Boolean = false
    var deleted: Boolean = false
    var ninja: Boolean = false
    var smartchoice: Boolean = false
    var termsAccepted: String? = null
    var searchSettings: MutableMap<String, String> = linkedMapOf()
    var pushSettings: MutableMap<String, MutableMap<String, Int>> = linkedMapOf()
    var emailSettings: MutableMap<String, Int> = linkedMapOf()
    var blocked: MutableSet<Long> = linkedSetOf()
    var newsSeenAt: Long = 0
    var visitsSeenAt: Long = 0
    var charmsExtra: Int = 0
    var boostsStock: Int = 0
    var boostStart: Long = 0
    var boostUntil: Long = 0
    /** Magic-mode progress in percent (magic_rewards of the application config), its end, and the rewards not yet sent in a meta. */
    var magicProgress: Float = 0f
    var magicUntil: Long = 0
    var rewards: MutableList<MutableMap<String, Any?>> = mutableListOf()
    var subscriptionUntil: Long = 0
    var subscriptionCode: String? = null
    var subscriptionName: String? = null
    var subscriptionPeriod: String? = null
    var createdAt: Long = 0
    var lastSeen: Long = 0
}

class Token(var value: String = "", var memberId: Long = 0, var refresh: Boolean = false, var expiresAt: Long = 0)

class Picture(var id: Long = 0, var memberId: Long = 0, var fileId: String = "", var cover: Boolean = false, var valid: Boolean = true)

/** An uploaded file; its bytes live in memory only (not written to a data file). */
class StoredFile(var id: String = "", var memberId: Long = 0, var contentType: String = "application/octet-stream") {
    @Transient
    var bytes: ByteArray = ByteArray(0)
}

class Upload(
    var token: String = "",
    var memberId: Long = 0,
    var path: String = "",
    var contentType: String = "",
    var fileId: String? = null,
    var pictureId: Long? = null
)

class Charm(var from: Long = 0, var to: Long = 0, var timestamp: Long = 0, var seen: Boolean = false, var refused: Boolean = false, var source: String? = null)

/** A card passed without a charm received: the member is not recommended again. */
class Pass(var from: Long = 0, var to: Long = 0, var timestamp: Long = 0)

class Visit(var id: Long = 0, var from: Long = 0, var to: Long = 0, var timestamp: Long = 0, var hidden: Boolean = false, var source: String? = null)

class Message(
    var id: Long = 0,
    var from: Long = 0,
    var to: Long = 0,
    var content: String? = null,
    var type: String = "mail",
    var duration: Int? = null,
    var timestamp: Long = 0,
    var readAt: Long? = null
)

class Rating(var from: Long = 0, var to: Long = 0, var criteria: MutableSet<String> = linkedSetOf())

class Report(var from: Long = 0, var to: Long = 0, var reasonId: Long? = null, var timestamp: Long = 0)

class SurveyAnswer(var surveyId: Int = 0, var memberId: Long = 0, var answers: MutableMap<String, String> = linkedMapOf())

class SurveyRequest(var surveyId: Int = 0, var from: Long = 0, var to: Long = 0, var timestamp: Long = 0)

class Device(var memberId: Long = 0, var token: String? = null, var appsflyerId: String? = null)

class Purchase(var memberId: Long = 0, var fields: Map<String, String> = emptyMap(), var timestamp: Long = 0, var productId: String? = null)

class VoucherUse(var memberId: Long = 0, var code: String = "", var timestamp: Long = 0)

class BiEvent(var memberId: String? = null, var category: String = "", var action: String = "", var timestamp: Long = 0)

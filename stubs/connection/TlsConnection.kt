// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package connection

import java.security.cert.Certificate

class TlsConnection {
    var handshake: Handshake? = null

    class Handshake {
        fun peerCertificates(): List<Certificate> = emptyList()
    }
}

/*
 * Decides whether a server's certificate chain is accepted for TLS. The chain must first pass the
 * platform's default trust managers. When a local CA stream was given, the first certificate in
 * the chain must also match the certificate read from that stream in public key, subject and
 * issuer. Client certificates are not checked, and no accepted issuers are advertised.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {
    private boolean trustAll;

    private InputStream ca_inputstream;

    /**
     * Parsed from ca_inputstream on the first check and then cached, because that first read
     * consumes the stream.
     */
    private X509Certificate ca_certificate;

    /**
     * 默认检测服务器
     */
    public MyX509TrustManager(InputStream ca_inputstream) {
        super();
        this.trustAll = false;
        this.ca_inputstream = ca_inputstream;
    }

    /**
     * @param ca_inputstream 本地证书信息
     * @param trustAll trustAll 标志
     */
    public MyX509TrustManager(InputStream ca_inputstream, boolean trustAll) {
        super();
        this.ca_inputstream = ca_inputstream;
        this.trustAll = trustAll;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }


    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if(chain == null){
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }
        if(!(chain.length > 0)){
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }
        //认证服务器证书
        Log.d("HttpBase", "checkServerTrusted 网络中的证书信息");
        try {
            final TrustManagerFactory tMF = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted CAs. Any
            // CertificateException thrown by those managers propagates and rejects the chain.
            tMF.init((KeyStore)null);
            for (TrustManager t :  tMF.getTrustManagers()) {
                ((X509TrustManager) t).checkServerTrusted(chain, authType);

            }
        } catch (NoSuchAlgorithmException e) {
            // If the factory cannot be created, the error is printed and checking continues below.
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        if(ca_inputstream == null){
            return;
        }

        Log.d("HttpBase", "checkServerTrusted 检查本地证书和网络中的证书信息");
        //验证与自建服务器的证书是否一致
        X509Certificate serverCertificate;
        // The lock makes concurrent handshakes parse the stream only once.
        synchronized (this) {
            if (ca_certificate == null) {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                ca_certificate = (X509Certificate) certificateFactory.generateCertificate(ca_inputstream);
            }
            serverCertificate = ca_certificate;
        }
        // Keys are compared as the hex form of their encoded bytes read as a positive number. For
        // example, the bytes 0x00 0x0A become "a", so leading zero bytes do not appear in the
        // string.
        String client_scrt = new BigInteger(1,serverCertificate.getPublicKey().getEncoded()).toString(16);

        String subjectDN = serverCertificate.getSubjectDN().getName();
        String issuerDN = serverCertificate.getIssuerDN().getName();

        // Only the certificate at index 0 is compared with the local one. The other certificates
        // in the chain are not examined here.
        X509Certificate server_cert = chain[0];
        Key server_scrt = server_cert.getPublicKey();
        String server_scrt_str = new BigInteger(1, server_scrt.getEncoded()).toString(16);
        if(!client_scrt.equals(server_scrt_str)){
            throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
        }

        if(!subjectDN.equals(server_cert.getSubjectDN().getName())){
            throw new CertificateException("server's subject is not equals to client's subject");
        }

        if(!issuerDN.equals(server_cert.getIssuerDN().getName())){
            throw new CertificateException("server's issuser is not equals to client's issuser");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}

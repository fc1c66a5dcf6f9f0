/*
 * Stand-in for the cloud's TLS: part of the local cloud server (standin.cloud), not the maker's code.
 * Makes a self-signed certificate for 127.0.0.1/localhost once per JVM (with the JDK's keytool), and
 * makes this JVM trust it: the default trust store (which OkHttp's platform trust manager and the
 * app's own MyX509TrustManager both load through TrustManagerFactory.init(null)) becomes the JDK's
 * cacerts plus this certificate, and SSLContext's default uses the same trust. A TLS provider that
 * keeps its first default trust manager (Conscrypt under Robolectric, used by the websocket client)
 * trusts the cloud only if the cloud starts before the first TLS context built without one.
 */
package standin.cloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class CloudTls {
    private static final String ALIAS = "standin-cloud";
    private static SSLContext serverContext;
    private static File trustStore;
    private static char[] password;

    private CloudTls() {
    }

    /** The server's context; made (and trusted by this JVM) on first use. */
    static synchronized SSLContext serverContext() throws Exception {
        if (serverContext == null) {
            password = Long.toHexString(new java.security.SecureRandom().nextLong()).toCharArray();
            File dir = java.nio.file.Files.createTempDirectory("standin-cloud-tls").toFile();
            dir.deleteOnExit();
            File keyStoreFile = new File(dir, "server.p12");
            keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=localhost", "-ext", "SAN=IP:127.0.0.1,DNS:localhost",
                    "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                    "-storepass", new String(password), "-keypass", new String(password));
            keyStoreFile.deleteOnExit();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                keyStore.load(in, password);
            }
            trustStore = new File(dir, "trust.p12");
            trustStore.deleteOnExit();
            writeTrustStore(keyStore.getCertificate(ALIAS), trustStore);
            // Trust first: a TLS provider (Conscrypt under Robolectric) keeps the default trust
            // manager it makes on the first context built without one.
            trust();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), trustManagers(), null);
            initJdkTls(context);
            serverContext = context;
        }
        trust();
        return serverContext;
    }

    /**
     * The JDK's TLS sets up its named groups once per JVM through the first EC provider listed. A
     * host that lists its own provider first (Robolectric's) leaves it unable to, so the setup runs
     * here with the JDK's own providers alone.
     */
    private static void initJdkTls(SSLContext context) {
        java.security.Provider[] all = java.security.Security.getProviders();
        for (java.security.Provider provider : all) {
            if (!provider.getClass().getModule().isNamed()) {
                java.security.Security.removeProvider(provider.getName());
            }
        }
        try {
            context.createSSLEngine();
        } finally {
            for (int i = 0; i < all.length; i++) {
                if (!all[i].getClass().getModule().isNamed()) {
                    java.security.Security.insertProviderAt(all[i], i + 1);
                }
            }
        }
    }

    /** Points this JVM's default trust (system properties and SSLContext default) at cacerts + the cloud's certificate. */
    private static void trust() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trustManagers(), null);
        SSLContext.setDefault(client);
    }

    private static javax.net.ssl.TrustManager[] trustManagers() throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore)) {
            trusted.load(in, password);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        return tmf.getTrustManagers();
    }

    private static void writeTrustStore(Certificate own, File target) throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, password);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (String alias : java.util.Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) {
                    trusted.setCertificateEntry(alias, jdk.getCertificate(alias));
                }
            }
        }
        trusted.setCertificateEntry(ALIAS, own);
        try (OutputStream out = new FileOutputStream(target)) {
            trusted.store(out, password);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new IOException("keytool failed: " + new String(output));
        }
    }
}

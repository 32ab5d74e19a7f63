/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyGenerator makes random 256-bit AES
 * keys and keeps them by alias in one static map. Its KeyStore reads from that same map. A key
 * generated through the provider can therefore be loaded again by alias through
 * KeyStore.getInstance("AndroidKeyStore"), with no file involved. The map lives as long as the
 * JVM, so keys made in one test stay visible to later ones.
 */
package testsupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The phone's "AndroidKeyStore" provider, which the JVM lacks: AES keys made by alias and kept in
 * memory, for the app's KeystoreCipher. Only JDK types cross it, so every Robolectric sandbox can use it.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Shared by every Generator and Store instance; the concurrent map lets several threads
     * generate and read keys at once.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * Maps the KeyStore and AES KeyGenerator service names to the nested classes by name, so the
     * JCA creates them by reflection.
     */
    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "in-memory AES keys for tests");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /**
     * Synchronized and guarded by the name lookup, so repeated calls add the provider only once.
     */
    static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    /**
     * Takes the alias from the init spec and stores each key it generates under that alias.
     */
    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try { // KeyGenParameterSpec, read by reflection as each sandbox loads its own copy
                // A spec without a getKeystoreAlias method fails here with
                // IllegalArgumentException.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to store the key under, so these init forms are
            // refused.
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes give a 256-bit AES key. Generating again for the same alias replaces
            // the earlier key.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a secret key, so any known alias is a key entry and none is a
            // certificate entry.
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        /**
         * Nothing to read, as all keys are already in memory; this lets KeyStore.load(null)
         * succeed.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Secret keys have no certificates, so each certificate query answers null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter the store only through the generator; setting entries directly is
            // refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // Nothing is persisted, so storing is refused.
            throw new UnsupportedOperationException();
        }
    }
}

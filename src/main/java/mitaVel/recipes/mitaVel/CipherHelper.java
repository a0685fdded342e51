/*
 * Decrypts Base64 strings with AES in CBC mode, using a key derived by PBKDF2 from a SHA-1 digest
 * of the passphrase. create fixes every algorithm and parameter in a CipherParams, and decrypt
 * rebuilds the key and cipher from them on each call. Failures surface as a null result rather
 * than an exception.
 */
package mitaVel.recipes.mitaVel;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper {
	
	private final CipherParams params;
	
	private CipherHelper(final CipherParams cipherParams) {
		super();
		params = cipherParams;
	}
	
	/**
	 * Returns null when the SHA1PRNG source is unavailable; the salt and passphrase are not
	 * checked here, so a null in either only shows up later as a null from decrypt.
	 */
	public static CipherHelper create(final String pPassphrase, final String pSalt, final byte[] pIv) {
		CipherHelper cipherHelper = null;
		
		try {
			final CipherParams paramsTemp = new CipherParams();
			paramsTemp.iv = pIv;
			paramsTemp.passphrase = pPassphrase;
			paramsTemp.salt = pSalt;
			// keySize is in bits, so PBKDF2 yields a 16-byte AES key, and 65536 iterations make
			// each derivation costly.
			paramsTemp.keySize = 128;
			paramsTemp.charset = "UTF8";
			paramsTemp.iterations = 65536;
			paramsTemp.digestAlgorithm = "SHA1";
			paramsTemp.base64Flags = Base64.DEFAULT;
			paramsTemp.transformation = "AES/CBC/PKCS5Padding";
			paramsTemp.randomAlgorithm = "SHA1PRNG";
			paramsTemp.keyFactoryAlgorithm = "PBKDF2WithHmacSHA1";
			paramsTemp.random = SecureRandom.getInstance(paramsTemp.randomAlgorithm);
            paramsTemp.ivSpec = new IvParameterSpec(paramsTemp.iv);
			
			cipherHelper = new CipherHelper(paramsTemp);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		}

		return cipherHelper;		
	}
	
	/**
	 * Null input, bad Base64, a wrong key or a padding failure all give null. The key is derived
	 * anew on every call, running all 65536 PBKDF2 iterations each time.
	 */
	public final String decrypt(final String pEncryptedString) {		
		String result = null;
		
		if (pEncryptedString != null) {
			try {		
				byte[] decodedValue;
				
				// decode the received bytes
				decodedValue = Base64.decode(pEncryptedString, params.base64Flags);
				
				final char[] chars = createPbePassphraseFromDigest(params.passphrase);				
		        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(params.keyFactoryAlgorithm);
				final KeySpec keySpec = new PBEKeySpec(chars, params.salt.getBytes(params.charset), params.iterations, params.keySize);
				
				final SecretKey key = keyFactory.generateSecret(keySpec);
				final SecretKeySpec keyspec = new SecretKeySpec(key.getEncoded(), params.transformation);
				final Cipher cipher = Cipher.getInstance(params.transformation);
				
				cipher.init(Cipher.DECRYPT_MODE, keyspec, params.ivSpec, params.random);
				
				final byte[] clear = cipher.doFinal(decodedValue);
                // The clear bytes are turned into text with the platform default charset, not
                // params.charset.
                result = new String(clear);
			} catch (Exception e) {
				 // Ignore
			}
		}
		
		return result;
	}
	
	/**
	 * The PBE password is the unpadded Base64 text of the SHA-1 digest of the passphrase's UTF-8
	 * bytes; the 20-byte digest encodes to 27 Base64 characters.
	 */
	private char[] createPbePassphraseFromDigest(final String pPassphrase) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		final MessageDigest messageDigest = MessageDigest.getInstance(params.digestAlgorithm);
        messageDigest.update(pPassphrase.getBytes(params.charset));
        final String passphraseBytes = Base64.encodeToString(messageDigest.digest(), Base64.NO_PADDING);

        return passphraseBytes.toCharArray();
	}
}

package mitaVel.recipes.mitaVel;

import java.security.SecureRandom;

import javax.crypto.spec.IvParameterSpec;

/**
 * Settings holder filled by CipherHelper.create and read by decrypt.
 */
public final class CipherParams {
	
	//Base64 flag
	int base64Flags;
	
	
	// Transformation
	String transformation;
	
	//Charset
	String charset;
	
	// Iterations	
	int iterations;
	
	// key factory algorithm
	String keyFactoryAlgorithm;
	
	// Random algorithm
	String randomAlgorithm;
	
	// Instance of SecureRandom
	SecureRandom random;
	
	// Key Size
	int keySize;
	
	// Instance of IV
	byte[] iv;
	
	/**
	 * Built from iv in create. IvParameterSpec copies the array, so later changes to iv do not
	 * affect it.
	 */
	IvParameterSpec ivSpec;
	
	// Salt
	String salt;
	
	// Passphrase
	String passphrase;
	
	// ChecSum Algorithm
	String digestAlgorithm;
}

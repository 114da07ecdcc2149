/*
 * Base for encoders that turn bytes into text line by line. encodeStream reads the input in chunks
 * of getBytesPerLine bytes and writes an optional line prefix. It hands each chunk to encodeAtom
 * in pieces of getBytesPerAtom bytes, and ends lines and the whole output through newLine and
 * encodeBufferEnd, which subclasses may override. encode wraps that loop for an in-memory byte
 * array. setOutput must run before newLine, since newLine writes through the shared out field and
 * not through its parameter.
 */
package com.melsalio.recovery.encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class defines the Abstract Base Class for byte-to-character encoders.
 *
 * It also defines the stream method object.  Specific encoders implement
 * the abstract functions defined here which then use the stream method
 * objects for encoding streams.
 */
public abstract class CharEncoder {

    /**
     * Output stream that we send the encoded bytes to
     */
    protected PrintStream out;

    /** 
     * This method is used to convert a byte array to a String.
     */
    public String encode (byte aBuffer[]) {
	ByteArrayOutputStream outStream = new ByteArrayOutputStream();
	ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
	try {
	    encodeStream(inStream, outStream);
	    // ISO 8859-1 maps each byte to exactly one character, so the bytes written by encodeAtom
	    // come back unchanged as characters.
	    return (outStream.toString("8859_1"));
	} catch (Exception e) {
	    // Any failure, including an IOException from encodeStream, is rethrown as an unchecked
	    // Error, so callers of encode need no try block.
	    throw new Error("CharacterEncoder.encode internal error");
	}
    }

    /**
     * Implements the encode method.  Read an input byte stream and output
     * the encoded data onto the output byte stream.
     */
    public void encodeStream (InputStream inStream, OutputStream outStream)
	throws IOException {
	int j;
	int numBytes;
	// The buffer size equals the line size, so each read fills at most one output line.
	byte tmpBuffer[] = new byte [getBytesPerLine()];
	setOutput(outStream);
	for (;;) {
	    numBytes = readBuffer (inStream, tmpBuffer);
	    // Zero bytes means the input was empty or ended exactly on a line boundary, so no prefix
	    // and no empty line are written.
	    if (numBytes == 0) {
		break;
	    }
	    encodeLinePrefix(outStream, numBytes);
	    for (j = 0; j < numBytes; j += getBytesPerAtom()) {
		// A trailing atom shorter than getBytesPerAtom is passed with its real length. For
		// example, with 3 bytes per atom and 8 bytes read, atoms start at 0, 3 and 6, and the last
		// one gets 2 bytes.
		if ((j + getBytesPerAtom()) <= numBytes) {
		    encodeAtom (outStream, tmpBuffer, j, getBytesPerAtom());
		} else {
		    encodeAtom (outStream, tmpBuffer, j, (numBytes)- j);
		}
	    }
	    // A short chunk only comes from the end of the input, so the loop stops without a line
	    // break. A full chunk gets a line break and another read, which may then return 0.
	    if (numBytes < getBytesPerLine()) {
		break;
	    } else {
		newLine(outStream);
	    }
	}
	encodeBufferEnd(outStream);
    }

    /**
     * This method sets the output stream in the instance data.
     */
    protected void setOutput (OutputStream anOutStream) {
	out = new PrintStream(anOutStream);
    }

    /**
     * This method places the default delimiter for a line of encoded output
     * onto the outgoing byte stream.
     */
    protected void newLine (OutputStream anOutStream) {
	out.println();
    }

    /**
     * This method defines the specific encoder's prefix line.
     */
    protected void encodeLinePrefix (OutputStream anOutStream, int numBytes) {
    }

    /**
     * This method defines the specific encoder's suffix line.
     */
    protected void encodeBufferEnd (OutputStream anOutStream) {
    }

    /**
     * This method returns the number of input bytes that are encoded
     * together in one call to encodeAtom.
     */
    protected abstract int getBytesPerAtom();

    /**
     * This method returns the number of input bytes per encoded line.  It
     * is also the buffer size for input bytes.
     */
    protected abstract int getBytesPerLine();

    /**
     * This is the main method defined by each specific encoder.  This
     * method reads input bytes and encodes them.  The results are written
     * to the output stream.
     */
    protected abstract void encodeAtom (OutputStream anOutStream, byte[] data, int offset, int numBytes) throws IOException;

    /**
     * This method tries to read the requisite number of bytes from the
     * input stream.  It may be that EOF is reached before the requisite
     * number are read.
     */
    protected int readBuffer (InputStream aStream, byte tmpBuffer[])
	throws IOException {
	int i;
	int totalBytes = 0;
	// Reads one byte at a time until the buffer is full or read returns -1. The returned i is the
	// number of bytes stored, so 0 means nothing was left.
	for (i = 0; i < tmpBuffer.length; ++i) {
	    totalBytes = aStream.read();
	    if (totalBytes == -1) {
		break;
	    } else {
		tmpBuffer[i] = (byte) totalBytes;
	    }
	}
	return (i);
    }
}

package de.norlevel.shared;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Splits the update file into XMODEM-style 1024-byte blocks as hex strings and sends them one at a
 * time.
 */
public class MyXmodem
{
    public static final int MAXERRORS = 9;
    
    // Transfer Control Characters
    public static final String NAK = "15"; 
    public static final String ACK = "06";
    public static final String EOT = "04";
    
    public static final String STX = "02";
    
    public static int retryCount = 1;
    
    public static String[] completeXmodemBlocks;
    
    public static int currentBlockCount = 0;
    public static int allBlocksCount = 0;
    
    public static void transmitBlock()
    {
        // Index 0 of the block array is never filled, so currentBlockCount must be between 1 and
        // allBlocksCount before a block is sent.
        DataTransfer.writeCharacteristic(completeXmodemBlocks[currentBlockCount], 0, null, null);
    }
    
    public static void startXmodemCalculation()
    {
        byte[] wholeDataBytes = null;
        String dataHEX = null;
        try 
        {
            wholeDataBytes = readFileGetBytes();
            dataHEX = MyParsing.toHexFromBytes(wholeDataBytes);
        } 
        catch (IOException e) 
        {
            // If reading fails, the popup is shown and no block is built.
            DataTransfer.appShowPopupMessage(e.toString());
            allBlocksCount = 0;
            return;
        }

        byte[] currentDataBytes;
        
        // 1 block contains of 1024 bytes
        int blockCount = wholeDataBytes.length / 1024;
        
        // a rest needs one more block
        if (wholeDataBytes.length  % 1024 != 0)
        {
            blockCount++;
        }
        allBlocksCount = blockCount;
        
        // The array has one extra slot so that block numbers starting at 1 can be used directly as
        // indices.
        completeXmodemBlocks = new String[blockCount+1];
                
        String indices;
        String crcTemp;
        
        for (int i = 1; i <= blockCount; i++)
        {
            // Calculate Block indices (repeat on every block)
            indices = calculateIndices(i);

            String tmp = null;

            // First XMODEM Block (1024 Bytes / 2048 HEX Chars); a single block is the last one
            if (i == 1 && blockCount > 1)
            {
                // copyOfRange pads past the end of the data with zero bytes. The CRC is therefore
                // always computed over a full 1024 bytes.
                currentDataBytes = Arrays.copyOfRange(wholeDataBytes, 0, 1024);
                tmp = STX + indices + dataHEX.substring(0, 2048); 
            }
            // Last XMODEM Block
            else if (i == blockCount)
            {
                currentDataBytes = Arrays.copyOfRange(wholeDataBytes, ((i - 1) * 1024) , i * 1024);
                tmp = STX + indices + dataHEX.substring((i - 1) * 2048, dataHEX.length());
                
                // If the last block is smaller than 1024 bytes, it is filled up with 0's
                if (tmp.length() < 2054)    // STX + indices + 2048 data chars, without CRC
                {
                    // Fill up the rest
                    int missingChars = (2054) - tmp.length();
                    for (int j = 0; j < missingChars; j++)
                    {
                        tmp += "0";
                    }
                }     
            }
            // XModem Block within the file
            else
            {
                currentDataBytes = Arrays.copyOfRange(wholeDataBytes, ((i - 1) * 1024) , i * 1024);
                tmp = STX + indices + dataHEX.substring((i - 1) * 2048 , i * 2048);
            }
            
            // CRC
            CRC.resetCRC();
            CRC.update(currentDataBytes);
            crcTemp = CRC.getCRCHexString();
            
            tmp += crcTemp;
            
            completeXmodemBlocks[i] = tmp;
        }
    }
    
    /**
     * For example, block 1 gives "01FE" and block 16 gives "10EF". The number wraps after 255 as
     * XMODEM counts, so block 256 gives "00FF".
     */
    public static String calculateIndices(int currentBlock)
    {
        // Block number followed by its complement (255 - number), each as 2 hex chars

        String idxString = Integer.toHexString(currentBlock % 256);
        while(idxString.length()<2)
        {
            idxString = "0" + idxString;
        }
        
        int idxNegative = 255 - currentBlock % 256;
        String idxCmplString = Integer.toHexString(idxNegative);
        if (idxNegative < 16)
        {
            idxCmplString = "0" + idxCmplString;
        }
        String idxStringAll = idxString + idxCmplString;
        
        while(idxStringAll.length()<2)
        {
            idxStringAll = "0" + idxStringAll;
        }
        
        return idxStringAll;
    }
        
    public static byte[] readFileGetBytes() throws IOException
    {
        // The whole stream is read into memory. The stream is not closed here.
        return inputStreamToByteArray(DataTransfer.updateFileStream);
    }
    
    public static byte[] inputStreamToByteArray(InputStream inputStream) throws IOException 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bytesRead;
        byte[] buffer = new byte[1024];
        // The loop runs until read returns -1, so short reads are handled and every chunk is
        // appended.
        while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) 
        {
            baos.write(buffer, 0, bytesRead);
        }
        baos.flush();
        return baos.toByteArray();
    }
}

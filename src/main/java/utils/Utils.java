/*
 * Static helpers for streams and for finding the device IP address. ReadStream buffers a whole
 * stream into memory through CopyStream and decodes it. The address methods ask
 * ConnectivityManager, WifiManager or the Java network interfaces, and they turn the Wi-Fi int
 * address into dotted text, lowest byte first. getDeviceIpAddress chains getWifiIp and
 * getNetworkInterfaceIpAddress and falls back to the loopback address.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class Utils {
    /**
     * Copy specified input stream to output stream data
     *
     * @param input  source stream
     * @param output target stream
     */
    public static void CopyStream(InputStream input, OutputStream output) throws IOException {
        // A read or write failure reaches the caller, as the output may be only partly written.
        // Neither stream is closed or flushed here.
        byte[] buffer = new byte[1024];
        // Holds the count returned by each read, from 1 up to the buffer size, with -1 marking end
        // of stream.
        int size = -1;
        while ((size = input.read(buffer, 0, buffer.length)) != -1) {
            // Writes only the bytes actually read, so a short last chunk is not padded with stale
            // buffer contents.
            output.write(buffer, 0, size);
        }

    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String ReadStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CopyStream(input, output);
        // If CopyStream throws, this close is skipped and the input stays open.
        input.close();
        // Decodes the collected bytes as UTF-8 whatever the source encoding was.
        return output.toString("UTF-8");
    }

    public static String getIpAddress(Context context) {
        String ipString = "";
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connManager.getActiveNetworkInfo();
        // A null value means there is no active network, and the result is then "".
        if (network != null) {
            // Anything other than connected Wi-Fi returns "".
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                // its wifi
                // now check if its connected
                if (network.isConnected()) {

                    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // The address int holds the first octet in its lowest byte.
                    int ip = wm.getConnectionInfo().getIpAddress();

                    ipString = String.format("%d.%d.%d.%d", (ip & 0xff),
                            (ip >> 8 & 0xff), (ip >> 16 & 0xff),
                            (ip >> 24 & 0xff));
                }

            } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                // its mobile data
            }

        }

        return ipString;
    }

    @NonNull
    public static String getDeviceIpAddress(Context context) {
        ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each later step runs only while the earlier ones left the address null or "".
        String ipAddress = null;
        if (connMan != null) {
            NetworkInfo mWifi = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean mIsWifiConnected = mWifi != null && mWifi.isConnected();
            if (mIsWifiConnected) {
                // Any non-empty string returned here ends the search, whatever address it holds.
                ipAddress = getWifiIp(context);
            }
        }
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = getNetworkInterfaceIpAddress();
        }

        if (TextUtils.isEmpty(ipAddress)) {
            // Used as the last resort, so the method never returns null or "", matching its
            // @NonNull mark.
            ipAddress = "127.0.0.1";
        }
        Log.e("IP get", ">>" + ipAddress);

        return ipAddress;
    }

    @Nullable
    public static String getWifiIp(Context context) {
        String ipAddress = null;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns null when Wi-Fi is off or the service is missing. When Wi-Fi is enabled, it
        // formats whatever address the connection info holds, whether connected or not.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            wifiManager.getConnectionInfo();

            int ip = wifiManager.getConnectionInfo().getIpAddress();

            String wifiAddress = (ip & 0xFF) + "." +
                    ((ip >> 8) & 0xFF) + "." +
                    ((ip >> 16) & 0xFF) + "." +
                    (ip >> 24 & 0xFF);

            return wifiAddress;
        }
        return ipAddress;
    }

    public static String refreshGateway(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The DHCP gateway is an int in the same byte order, and parseIp formats it.
        return parseIp(wifi.getDhcpInfo().gateway);
    }

    public static String parseIp(int ip) {
        String ipstring = String.valueOf(ip & 0xFF) + '.' +
                ((ip >>>= 8) & 0xFF) + '.' +
                ((ip >>>= 8) & 0xFF) + '.' +
                ((ip >>>= 8) & 0xFF);
        return ipstring;
    }

    @Nullable
    public static String getNetworkInterfaceIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order and skips IPv6
            // addresses, so the result depends on which interface the system lists first.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddr = networkInterface.getInetAddresses(); enAddr.hasMoreElements(); ) {
                    InetAddress address = enAddr.nextElement();
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            String ipAddress = address.getHostAddress();
                            if (!TextUtils.isEmpty(ipAddress)) {
                                return ipAddress;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a null interface list when the system has none, is logged
            // and the method returns null.
            Log.e("IP Address", "getLocalIpAddress", e);
        }
        return null;
    }
}

package ilia.anrdAcunt;

import ilia.anrdAcunt.cloudBackup.FTPMng;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The vendor's FTP server for the cloud backup: Apache FtpServer on a free loopback port, whose
 * port goes into the setting FTPMng.FTP_PORT (the host is the vendor server's, 127.0.0.1). It has
 * no users until test code creates them with newUser, or the vendor server an account (addUser).
 */
public final class VendorFtp {

    private static FtpServer server;
    private static Listener listener;
    private static UserManager users;

    private VendorFtp() {}

    /** Starts the server once and sets the setting to its port. */
    public static synchronized void start() throws FtpException {
        if (server == null) {
            FtpServerFactory factory = new FtpServerFactory();
            ListenerFactory at = new ListenerFactory();
            at.setServerAddress("127.0.0.1");
            at.setPort(0);
            listener = at.createListener();
            factory.addListener("default", listener);
            users = new PropertiesUserManagerFactory().createUserManager();
            factory.setUserManager(users);
            server = factory.createServer();
            server.start();
        }
        System.setProperty(FTPMng.FTP_PORT, String.valueOf(listener.getPort()));
    }

    /** Creates (or replaces) the user name with password pass and an empty home folder, returned. */
    public static File newUser(String name, String pass) throws FtpException, IOException {
        File home = Files.createTempDirectory("ftp-home").toFile();
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(pass);
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        return home;
    }

    /** The account the vendor server created: a new user, or the user name with its home kept and password pass. */
    public static void addUser(String name, String pass) throws FtpException, IOException {
        User old = users.getUserByName(name);
        if (old == null) {
            newUser(name, pass);
            return;
        }
        BaseUser user = new BaseUser(old);
        user.setPassword(pass);
        users.save(user);
    }
}

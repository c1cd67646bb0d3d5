/*
 * Holds an integer status and a nested ThirdParams group with an ip, a wsPort, a wsPath, a
 * username and a password, all kept as strings, with plain getters and setters and readable
 * toString output.
 */
package com.dalvafen.http.pojo.user;

public class ThirdChannelInfo {

    /**
     * A raw int; the class attaches no meaning to its values, and thirdParams may be null whatever
     * the status is.
     */
    private int status;
    private ThirdParams thirdParams;

    public int getStatus() {
        return status;
    }

    public ThirdParams getThirdParams() {
        return thirdParams;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdParams(ThirdParams thirdParams) {
        this.thirdParams = thirdParams;
    }

    /**
     * Delegates to ThirdParams.toString for the nested part and prints thirdParams=null when none
     * is set.
     */
    @Override
    public String toString() {
        return "ThirdChannelInfo{" +
                "status=" + status +
                ", thirdParams=" + thirdParams +
                '}';
    }

    /**
     * Every field here is a String, the port included, so a caller that needs wsPort as a number
     * must parse it and handle null or non-numeric text itself.
     */
    public static class ThirdParams {

        private String ip;
        private String wsPort;
        private String wsPath;
        private String password;
        private String username;

        public String getIp() {
            return ip;
        }

        public String getWsPort() {
            return wsPort;
        }

        public String getWsPath() {
            return wsPath;
        }

        public String getPassword() {
            return password;
        }

        public String getUsername() {
            return username;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setWsPort(String wsPort) {
            this.wsPort = wsPort;
        }

        public void setWsPath(String wsPath) {
            this.wsPath = wsPath;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            return "ThirdParams{" +
                    "ip='" + ip + '\'' +
                    ", wsPort='" + wsPort + '\'' +
                    ", wsPath='" + wsPath + '\'' +
                    ", password='" + password + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}

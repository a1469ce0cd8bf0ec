// Stand-in for outside code: only what this project calls.
package sms;

public class ApiOptions {}

package session;
public class AppSession {}

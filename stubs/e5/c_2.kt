// Stand-in for the type of AppLogger.sharedInstance.
package e5

class c_2
